/*
 * Keeps eighteen independent String values, valueA through valueR, in a final, mutable object
 * written through setters and read through getters. Every field starts null under the implicit
 * no-argument constructor. Each accessor touches only its own field and performs no checks, so
 * values can be set in any order and any of them may be left null.
 */
package com.veldevia.ui.currency.parser;

public final class
TextValuesB
{
    /**
     * The class is final and these fields are private, so the accessors below are the only way in
     * and cannot be overridden to add behavior.
     */
    private String      valueA,
                        valueB,
                        valueC,
                        valueD,
                        valueE,
                        valueF,
                        valueG,
                        valueH,
                        valueI,
                        valueJ,
                        valueK,
                        valueL,
                        valueM,
                        valueN,
                        valueO,
                        valueP,
                        valueQ,
                        valueR;

    // ---------------------------- //
    //              GET
    // ---------------------------- //
    public          String          getValueA()         {   return valueA;      }
    /**
     * Getters return the stored reference directly. A String cannot be changed through it, but a
     * later setter call may replace the field, so a value read earlier can go stale.
     */
    public          String          getValueB()         {   return valueB;      }
    public          String          getValueC()         {   return valueC;      }
    public          String          getValueD()         {   return valueD;      }
    public          String          getValueE()         {   return valueE;      }
    public          String          getValueF()         {   return valueF;      }
    public          String          getValueG()         {   return valueG;      }
    public          String          getValueH()         {   return valueH;      }
    public          String          getValueI()         {   return valueI;      }
    public          String          getValueJ()         {   return valueJ;      }
    public          String          getValueK()         {   return valueK;      }
    public          String          getValueL()         {   return valueL;      }
    public          String          getValueM()         {   return valueM;      }
    public          String          getValueN()         {   return valueN;      }
    public          String          getValueO()         {   return valueO;      }
    public          String          getValueP()         {   return valueP;      }
    public          String          getValueQ()         {   return valueQ;      }
    /**
     * This holder stops at R, so it has eighteen getters, against twenty-five in TextValuesA and
     * TextValuesC.
     */
    public          String          getValueR()         {   return valueR;      }


    // ---------------------------- //
    //              SET
    // ---------------------------- //
    public          void            setValueA(String value)     {   this.valueA = value;    }
    /**
     * Setters accept any String, including null or empty, and simply overwrite the field, so
     * passing null clears a value back to its initial state.
     */
    public          void            setValueB(String value)     {   this.valueB = value;    }
    public          void            setValueC(String value)     {   this.valueC = value;    }
    public          void            setValueD(String value)     {   this.valueD = value;    }
    public          void            setValueE(String value)     {   this.valueE = value;    }
    public          void            setValueF(String value)     {   this.valueF = value;    }
    public          void            setValueG(String value)     {   this.valueG = value;    }
    public          void            setValueH(String value)     {   this.valueH = value;    }
    public          void            setValueI(String value)     {   this.valueI = value;    }
    public          void            setValueJ(String value)     {   this.valueJ = value;    }
    public          void            setValueK(String value)     {   this.valueK = value;    }
    public          void            setValueL(String value)     {   this.valueL = value;    }
    public          void            setValueM(String value)     {   this.valueM = value;    }
    public          void            setValueN(String value)     {   this.valueN = value;    }
    public          void            setValueO(String value)     {   this.valueO = value;    }
    public          void            setValueP(String value)     {   this.valueP = value;    }
    public          void            setValueQ(String value)     {   this.valueQ = value;    }
    /**
     * No field is volatile and no method is synchronized, so sharing an instance between threads
     * needs outside coordination for reads to see earlier writes.
     */
    public          void            setValueR(String value)     {   this.valueR = value;    }
}
