/*
 * Maps hardware key presses onto the Calculator's own input steps: digit keys go to appendDigit, C
 * clears the display, the period key adds a decimal point, and O, minus, equals and slash pass
 * fixed operator codes to applyOperator.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.KeyEvent;
import android.view.View;

final class CalculatorKeyListener implements View.OnKeyListener {
	final Calculator calculator;
	CalculatorKeyListener(Calculator calculator)
	{
		this.calculator = calculator;
	}
    public boolean onKey(View v, int keyCode, KeyEvent event) {
    	// Only key-down events act, so a single press enters its digit or operator once rather
    	// than again on release.
    	if(event.getAction()==KeyEvent.ACTION_DOWN) { 
    		switch (event.getKeyCode()) {

    			case KeyEvent.KEYCODE_0: Calculator.appendDigit(calculator, 0); break;

    			case KeyEvent.KEYCODE_1: 
    				Calculator.appendDigit(calculator, 1); break;

    			case KeyEvent.KEYCODE_2: 
    				Calculator.appendDigit(calculator, 2); break;
    			case KeyEvent.KEYCODE_3: 
    				Calculator.appendDigit(calculator, 3); break;
    			case KeyEvent.KEYCODE_4: 
    				Calculator.appendDigit(calculator, 4); break;
    			case KeyEvent.KEYCODE_5: 
    				Calculator.appendDigit(calculator, 5); break;
    			case KeyEvent.KEYCODE_6: 
    				Calculator.appendDigit(calculator, 6); break;
    			case KeyEvent.KEYCODE_7: 
    				Calculator.appendDigit(calculator, 7); break;
    			case KeyEvent.KEYCODE_8: 
    				Calculator.appendDigit(calculator, 8); break;
    			case KeyEvent.KEYCODE_9: 
    				Calculator.appendDigit(calculator, 9); break;

    			// Returning false leaves D-pad down unconsumed, so the view system can still
    			// handle it.
    			case KeyEvent.KEYCODE_DPAD_DOWN:
    				return false;

    			case KeyEvent.KEYCODE_C: 
    				calculator.resetDisplay(); break;

    			case KeyEvent.KEYCODE_O: 
    				// Operator codes are fixed per key: O sends 1, minus 2, equals 0 and slash 4.
    				Calculator.applyOperator(calculator, 1); break;

    			case KeyEvent.KEYCODE_PERIOD: 
    				Calculator.appendDecimalPoint(calculator); break;

    			case KeyEvent.KEYCODE_MINUS: 
    				Calculator.applyOperator(calculator, 2); break;

    			case KeyEvent.KEYCODE_EQUALS:
    				Calculator.applyOperator(calculator, 0); break;

    			case KeyEvent.KEYCODE_SLASH: 
    				Calculator.applyOperator(calculator, 4); break;
    			default:
    				break;
    		}  

    	}

    	// Every other event, including key releases and unmapped keys, is reported as consumed.
    	return true;
    }


}
