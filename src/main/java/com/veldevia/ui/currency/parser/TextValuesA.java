/*
 * Keeps twenty-five independent String values, valueA through valueY, in a final, mutable object
 * that callers fill through the setters and read back through the getters. No constructor is
 * declared, so the implicit no-argument one leaves every field null until its setter runs. Each
 * accessor reads or writes only its own field, with no validation or conversion, so values can be
 * set in any order and any subset may stay null. equals and hashCode come from Object, so two
 * instances compare by identity and not by content.
 */
package com.veldevia.ui.currency.parser;

public final class TextValuesA {

    /**
     * Private, so the accessors below are the only way code outside the class reaches these
     * fields. Each field starts null and then holds whatever reference was last passed to its
     * setter.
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
     * Each getter returns the field's current reference unchanged. The result is null if the
     * setter was never called or was last called with null, so callers must check before using it.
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
     * Here the getters for Q through X sit between L and M, which differs from the field order.
     * Only the method name decides which field is read, so look accessors up by letter rather than
     * by position.
     */
    public          String          getValueQ()         {   return valueQ;      }
    public          String          getValueR()         {   return valueR;      }
    public          String          getValueS()         {   return valueS;      }
    public          String          getValueT()         {   return valueT;      }
    public          String          getValueU()         {   return valueU;      }
    public          String          getValueV()         {   return valueV;      }
    public          String          getValueW()         {   return valueW;      }
    public          String          getValueX()         {   return valueX;      }
    public          String          getValueM()         {   return valueM;      }
    public          String          getValueN()         {   return valueN;      }
    public          String          getValueO()         {   return valueO;      }
    public          String          getValueP()         {   return valueP;      }
    /**
     * getValueY reads the last of the twenty-five fields. Like every getter here it has no side
     * effect, so repeated calls return the same reference until a setter replaces it.
     */
    public          String          getValueY()         {   return valueY;      }


    // ---------------------------- //
    //              SET
    // ---------------------------- //
    public          void            setValueA(String value)     {   this.valueA = value;    }
    /**
     * Each setter stores the given reference as it is and accepts null and empty strings without a
     * check. It overwrites any earlier value, so the last call wins, and calling it twice with the
     * same value changes nothing.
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
     * As with the getters, setters Q through X come before M through P. Writing one field never
     * touches another, so the order of setter calls does not matter.
     */
    public          void            setValueQ(String value)     {   this.valueQ = value;    }
    public          void            setValueR(String value)     {   this.valueR = value;    }
    public          void            setValueS(String value)     {   this.valueS = value;    }
    public          void            setValueT(String value)     {   this.valueT = value;    }
    public          void            setValueU(String value)     {   this.valueU = value;    }
    public          void            setValueV(String value)     {   this.valueV = value;    }
    public          void            setValueW(String value)     {   this.valueW = value;    }
    public          void            setValueX(String value)     {   this.valueX = value;    }
    public          void            setValueM(String value)     {   this.valueM = value;    }
    public          void            setValueN(String value)     {   this.valueN = value;    }
    public          void            setValueO(String value)     {   this.valueO = value;    }
    public          void            setValueP(String value)     {   this.valueP = value;    }
    /**
     * No field is volatile and no method is synchronized. If one thread sets values and another
     * reads them, the handoff needs its own synchronization for the reads to be guaranteed to see
     * the writes.
     */
    public          void            setValueY(String value)     {   this.valueY = value;    }
}
