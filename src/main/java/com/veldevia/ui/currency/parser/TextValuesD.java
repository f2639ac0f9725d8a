/*
 * Keeps twenty-one independent String values, valueA through valueU, in a final, mutable object
 * filled through setters and read through getters. The implicit no-argument constructor leaves
 * every field null. Each accessor touches only its own field and performs no validation, so values
 * can be set in any order and any subset may remain null. equals and hashCode come from Object, so
 * instances compare by identity.
 */
package com.veldevia.ui.currency.parser;

public final class
TextValuesD
{
    /**
     * Private and declared in a single statement. Each field starts null and afterwards holds the
     * reference most recently passed to its setter.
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
                        valueR,
                        valueS,
                        valueT,
                        valueU;

    // ---------------------------- //
    //              GET
    // ---------------------------- //
    public          String          getValueA()         {   return valueA;      }
    /**
     * Getters return the stored reference unchanged. The result is null for any field that was
     * never set or was last set to null, so callers must check before using it.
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
    public          String          getValueR()         {   return valueR;      }
    public          String          getValueS()         {   return valueS;      }
    public          String          getValueT()         {   return valueT;      }
    /**
     * getValueU is the last of the twenty-one getters. Reading has no side effect, so repeated
     * calls return the same reference until setValueU replaces it.
     */
    public          String          getValueU()         {   return valueU;      }


    // ---------------------------- //
    //              SET
    // ---------------------------- //
    public          void            setValueA(String value)     {   this.valueA = value;    }
    /**
     * Setters accept any String, including null and empty, and overwrite the previous value, so
     * passing null resets a field to its initial state. A repeated call with the same value
     * changes nothing.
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
    public          void            setValueR(String value)     {   this.valueR = value;    }
    public          void            setValueS(String value)     {   this.valueS = value;    }
    public          void            setValueT(String value)     {   this.valueT = value;    }
    /**
     * No field is volatile and no method is synchronized, so handing an instance between threads
     * needs outside coordination for the reader to see what the writer set.
     */
    public          void            setValueU(String value)     {   this.valueU = value;    }
}
