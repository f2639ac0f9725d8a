/*
 * Keeps twenty-five independent String values, valueA through valueY, in a final, mutable object
 * that callers populate with setters and read with getters. The implicit no-argument constructor
 * leaves every field null. Each accessor reads or writes exactly one field with no validation, so
 * values can be set in any order and any of them may stay unset. Its getters and setters follow
 * the field order from A to Y.
 */
package com.veldevia.ui.currency.parser;

public final class
TextValuesC
{
    /**
     * Private, so outside code can reach these fields only through the accessors. Each field holds
     * null until its setter is called and afterwards holds the last reference passed in.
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
                        valueU,
                        valueV,
                        valueW,
                        valueX,
                        valueY;

    // ---------------------------- //
    //              GET
    // ---------------------------- //
    public          String          getValueA()         {   return valueA;      }
    /**
     * Each getter hands back the stored reference unchanged. It returns null for a field that was
     * never set or was last set to null, so callers must null-check before dereferencing it.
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
    /**
     * equals and hashCode are inherited from Object, so two instances holding the same strings
     * still compare unequal. When content matters, compare field by field through these getters.
     */
    public          String          getValueM()         {   return valueM;      }
    public          String          getValueN()         {   return valueN;      }
    public          String          getValueO()         {   return valueO;      }
    public          String          getValueP()         {   return valueP;      }
    public          String          getValueQ()         {   return valueQ;      }
    public          String          getValueR()         {   return valueR;      }
    public          String          getValueS()         {   return valueS;      }
    public          String          getValueT()         {   return valueT;      }
    public          String          getValueU()         {   return valueU;      }
    public          String          getValueV()         {   return valueV;      }
    public          String          getValueW()         {   return valueW;      }
    public          String          getValueX()         {   return valueX;      }
    /**
     * getValueY reads the last of the twenty-five fields. Like the others it has no side effect,
     * so calling it repeatedly returns the same reference until setValueY replaces it.
     */
    public          String          getValueY()         {   return valueY;      }


    // ---------------------------- //
    //              SET
    // ---------------------------- //
    public          void            setValueA(String value)     {   this.valueA = value;    }
    /**
     * Each setter stores the argument as it is, with no trimming or check for null or empty. It
     * replaces any earlier value, so the last call wins.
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
    /**
     * Setting one field never changes another, so setters may be called in any order or skipped
     * entirely.
     */
    public          void            setValueM(String value)     {   this.valueM = value;    }
    public          void            setValueN(String value)     {   this.valueN = value;    }
    public          void            setValueO(String value)     {   this.valueO = value;    }
    public          void            setValueP(String value)     {   this.valueP = value;    }
    public          void            setValueQ(String value)     {   this.valueQ = value;    }
    public          void            setValueR(String value)     {   this.valueR = value;    }
    public          void            setValueS(String value)     {   this.valueS = value;    }
    public          void            setValueT(String value)     {   this.valueT = value;    }
    public          void            setValueU(String value)     {   this.valueU = value;    }
    public          void            setValueV(String value)     {   this.valueV = value;    }
    public          void            setValueW(String value)     {   this.valueW = value;    }
    public          void            setValueX(String value)     {   this.valueX = value;    }
    /**
     * The fields are not volatile and nothing is synchronized. An instance filled on one thread
     * and read on another needs its own synchronization for the reads to see the writes.
     */
    public          void            setValueY(String value)     {   this.valueY = value;    }
}
