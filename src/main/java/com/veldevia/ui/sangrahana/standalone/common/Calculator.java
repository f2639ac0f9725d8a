/*
 * Runs a small calculator screen seeded with the AMOUNT_TO_CALCULATE extra. Each button gets its
 * own listener class holding this activity. The static helpers take the activity as an argument
 * and share the accumulator, pendingOperator, justEvaluated, isEditing and the display text.
 * applyOperator folds the displayed number into the accumulator using the stored operator. The
 * digit, decimal-point and text helpers edit the display, and they start afresh through
 * resetDisplay whenever no operator is pending. Small screens get smaller text, and every button
 * gets a fixed colour.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;

import com.veldevia.ui.activity.TycoonActivity;

public class Calculator extends TycoonActivity {

    private Button zeroDigitButton = null;
    private Button secondOneDigitButton = null;
    private Button digit2Button = null;
    private Button digit3Button = null;

    private Button digit4Button = null;
    private Button digit5Button = null;
    private Button digit6Button = null;
    private Button digit7Button = null;
    private Button digit8Button = null;
    private Button nineButton = null;
    private Button oneButton = null;
    private Button twoButton = null;
    private Button threeButton = null;
    private Button fourButton = null;
    private Button zeroPadButton = null;
    private Button actionButton = null;
    private Button decimalPointButton = null;
    private Button backspaceButton = null;
    private Button percentButton = null;
    private Button squareRootButton = null;
    private Button clearAllButton = null;

    private Button resultReturnButton = null;
    private Button calculatorCloseButton = null;
    /**
     * Left operand and running result; after onCreate, only applyOperator and resetDisplay change
     * it.
     */
    double accumulator;
    /**
     * A value of 0 also makes the next digit, decimal point or setDisplayText call start over
     * through resetDisplay.
     */
    int pendingOperator = 0; // 0 = nothing, 1 = plus, 2 = minus, 3 = mul, 4 =
    // div
    boolean justEvaluated = false;
    /**
     * True once the display holds a number entered since the last applyOperator. applyOperator
     * folds the display in only while this is true, so pressing two operators in a row just
     * replaces the pending one.
     */
    boolean isEditing = false;
    EditText display;
    /**
     * Stays 0.0f when the intent has no extras, so the calculator then starts at 0.0.
     */
    private float amountToCalculate;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(android.R.style.Theme_Black);
        setContentView(R.layout.calculator);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.amountToCalculate = extras.getFloat("AMOUNT_TO_CALCULATE");
        }
        setTitle("Calculator");
        display = (EditText) findViewById(R.id.display);
        zeroDigitButton = (Button) findViewById(R.id.zeroDigitButton);
        secondOneDigitButton = (Button) findViewById(R.id.second_oneDigitButton);
        digit2Button = (Button) findViewById(R.id.digit2Button);
        digit3Button = (Button) findViewById(R.id.digit3Button);
        digit4Button = (Button) findViewById(R.id.digit4Button);
        digit5Button = (Button) findViewById(R.id.digit5Button);
        digit6Button = (Button) findViewById(R.id.digit6Button);
        digit7Button = (Button) findViewById(R.id.digit7Button);
        digit8Button = (Button) findViewById(R.id.digit8Button);
        nineButton = (Button) findViewById(R.id.nineButton);
        oneButton = (Button) findViewById(R.id.oneButton);
        twoButton = (Button) findViewById(R.id.twoButton);
        threeButton = (Button) findViewById(R.id.threeButton);
        fourButton = (Button) findViewById(R.id.fourButton);
        zeroPadButton = (Button) findViewById(R.id.zeroPadButton);
        actionButton = (Button) findViewById(R.id.actionButton);
        decimalPointButton = (Button) findViewById(R.id.DecimalPointButton);
        backspaceButton = (Button) findViewById(R.id.backspaceButton);
        percentButton = (Button) findViewById(R.id.percentButton);
        squareRootButton = (Button) findViewById(R.id.squareRootButton);
        clearAllButton = (Button) findViewById(R.id.clearAllButton);
        resultReturnButton = (Button) findViewById(R.id.calculatorReturnButton);
        calculatorCloseButton = (Button) findViewById(R.id.calculatorCloseButton);
        zeroDigitButton.setOnClickListener(new ZeroDigitListener(Calculator.this));
        secondOneDigitButton.setOnClickListener(new SecondOneDigitListener(Calculator.this));
        digit2Button.setOnClickListener(new CalculatorDigit2Listener(Calculator.this));
        digit3Button.setOnClickListener(new CalculatorDigit3Listener(Calculator.this));
        digit4Button.setOnClickListener(new CalculatorDigit4Listener(Calculator.this));
        digit5Button.setOnClickListener(new CalculatorDigit5Listener(Calculator.this));
        digit6Button.setOnClickListener(new CalculatorDigit6Listener(Calculator.this));
        digit7Button.setOnClickListener(new CalculatorDigit7Listener(Calculator.this));
        digit8Button.setOnClickListener(new CalculatorDigit8Listener(Calculator.this));
        nineButton.setOnClickListener(new NineDigitListener(Calculator.this));
        oneButton.setOnClickListener(new OneDigitListener(Calculator.this));
        twoButton.setOnClickListener(new TwoDigitListener(Calculator.this));
        threeButton.setOnClickListener(new ThreeDigitListener(Calculator.this));
        fourButton.setOnClickListener(new FourDigitListener(Calculator.this));
        zeroPadButton.setOnClickListener(new ZeroPadListener(Calculator.this));
        actionButton.setOnClickListener(new CalculatorActionListener(Calculator.this));
        decimalPointButton.setOnClickListener(new DecimalPointListener(Calculator.this));
        backspaceButton.setOnClickListener(new BackspaceListener(Calculator.this));
        percentButton.setOnClickListener(new PercentListener(Calculator.this));
        squareRootButton.setOnClickListener(new SquareRootListener(Calculator.this));
        clearAllButton.setOnClickListener(new ClearAllListener(Calculator.this));
        resultReturnButton.setOnClickListener(new ResultReturnListener(Calculator.this));
        calculatorCloseButton.setOnClickListener(new CalculatorCloseListener(Calculator.this));
        display.setOnKeyListener(new CalculatorKeyListener(Calculator.this));
        // The thresholds are in raw pixels. A screen 240 wide shrinks both the display and every
        // button. A screen 320 wide and 360 high shrinks only the display, since only its height
        // is under 400.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        final int screenWidth = metrics.widthPixels;

        if (screenHeight < 400 || screenWidth < 300) {
            display.setTextSize(20.0f);
        }
        if (screenWidth < 300) {
            backspaceButton.setTextSize(18.0f);
            fourButton.setTextSize(18.0f);
            oneButton.setTextSize(18.0f);
            twoButton.setTextSize(18.0f);
            threeButton.setTextSize(18.0f);
            zeroPadButton.setTextSize(18.0f);
            clearAllButton.setTextSize(18.0f);
            percentButton.setTextSize(18.0f);
            actionButton.setTextSize(18.0f);
            squareRootButton.setTextSize(18.0f);
            nineButton.setTextSize(18.0f);
            digit8Button.setTextSize(18.0f);
            digit7Button.setTextSize(18.0f);
            digit6Button.setTextSize(18.0f);
            digit5Button.setTextSize(18.0f);
            digit4Button.setTextSize(18.0f);
            digit3Button.setTextSize(18.0f);
            digit2Button.setTextSize(18.0f);
            secondOneDigitButton.setTextSize(18.0f);
            zeroDigitButton.setTextSize(18.0f);
            decimalPointButton.setTextSize(18.0f);
            resultReturnButton.setTextSize(18.0f);
            calculatorCloseButton.setTextSize(18.0f);
        }
        zeroDigitButton.setTextColor(Color.YELLOW);
        secondOneDigitButton.setTextColor(Color.YELLOW);
        digit2Button.setTextColor(Color.YELLOW);
        digit3Button.setTextColor(Color.YELLOW);
        digit4Button.setTextColor(Color.YELLOW);
        digit5Button.setTextColor(Color.YELLOW);
        digit6Button.setTextColor(Color.YELLOW);
        digit7Button.setTextColor(Color.YELLOW);
        digit8Button.setTextColor(Color.YELLOW);
        nineButton.setTextColor(Color.YELLOW);
        clearAllButton.setTextColor(Color.YELLOW);
        decimalPointButton.setTextColor(Color.YELLOW);
        backspaceButton.setTextColor(Color.WHITE);
        actionButton.setTextColor(Color.RED);
        percentButton.setTextColor(Color.WHITE);
        squareRootButton.setTextColor(Color.WHITE);
        resultReturnButton.setTextColor(Color.WHITE);
        calculatorCloseButton.setTextColor(Color.WHITE);
        oneButton.setTextColor(Color.WHITE);
        twoButton.setTextColor(Color.WHITE);
        fourButton.setTextColor(Color.WHITE);
        threeButton.setTextColor(Color.WHITE);
        zeroPadButton.setTextColor(Color.WHITE);
        // The seed starts as both the accumulator and the display, marked as editing, with
        // pendingOperator 0. The float is converted through its decimal text, so a seed of 0.1f
        // is held as 0.1, matching the display.
        isEditing = true;
        this.accumulator = Double.parseDouble(String.valueOf(this.amountToCalculate));
        display.setText(new StringBuilder(String.valueOf(this.amountToCalculate)).toString());
        display.setSelection(display.getText().length());

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Applies the pending operator to the accumulator, then stores the next one.
    static void applyOperator(Calculator calculator, int operator) {
        // Only a number entered since the last evaluation is folded in. Example: with seed 10.0,
        // applying operator 1 first finds pendingOperator 0, so the accumulator stays 10.0, the
        // display shows "10.0" and 1 is stored. Typing 5 and then applying operator 0 gives 10.0 +
        // 5 = 15.0 and leaves nothing pending. Dividing by a displayed 0 follows double arithmetic
        // and gives Infinity or NaN.
        if (calculator.isEditing) {
            switch (calculator.pendingOperator) {
                case 1:
                    calculator.accumulator += Double.parseDouble(calculator.display.getText().toString());
                    break;
                case 2:
                    calculator.accumulator -= Double.parseDouble(calculator.display.getText().toString());
                    break;
                case 3:
                    calculator.accumulator *= Double.parseDouble(calculator.display.getText().toString());
                    break;
                case 4:
                    calculator.accumulator /= Double.parseDouble(calculator.display.getText().toString());
                    break;
                default:
                    break;
            }
            // Double.toString always includes a decimal point or an exponent, so results show as
            // "15.0" or, for large values, as something like "1.0E10".
            String result = Double.toString(calculator.accumulator);
            calculator.display.setText(result);
            calculator.display.setSelection(result.length());
            // justEvaluated makes the next digit replace the shown result instead of appending to
            // it. It also blocks backspace and sign toggling on that result.
            calculator.justEvaluated = true;
            calculator.isEditing = false;
        }
        calculator.pendingOperator = operator;
    }

    /**
     * A lone "0" is replaced rather than prefixed. "0" then 7 gives "7", while "0." then 7 gives
     * "0.7". Right after a result, the new digit starts a fresh number.
     */
    static void appendDigit(Calculator calculator, int digit) {
        // With nothing pending, resetDisplay sets pendingOperator to 1, so the typed number is
        // later added to a zero accumulator. This means typing a digit straight after opening
        // discards the seed value.
        if (calculator.pendingOperator == 0) {
            calculator.resetDisplay();
        }
        String current = calculator.display.getText().toString();
        if (calculator.justEvaluated) {
            current = "";
            calculator.justEvaluated = false;
        } else if (current.equals("0")) {
            current = "";
        }
        String text = current + Integer.toString(digit);
        calculator.display.setText(text);
        calculator.display.setSelection(text.length());
        calculator.isEditing = true;
    }

    /**
     * Replaces the whole display without looking at the old text, following the same reset rule as
     * appendDigit. The text must parse as a double before the next applyOperator that has an
     * operator pending.
     */
    static void setDisplayText(Calculator calculator, String text) {
        if (calculator.pendingOperator == 0) {
            calculator.resetDisplay();
        }
        if (calculator.justEvaluated) {
            calculator.justEvaluated = false;
        }
        calculator.display.setText(text);
        calculator.display.setSelection(text.length());
        calculator.isEditing = true;
    }

    /**
     * Right after a result, the display restarts as "0.". Otherwise a point is added only when
     * none is present, so "3.5" stays "3.5" and "12" becomes "12."; "12." still parses as 12.0.
     */
    static void appendDecimalPoint(Calculator calculator) {
        if (calculator.pendingOperator == 0) {
            calculator.resetDisplay();
        }
        if (calculator.justEvaluated) {
            calculator.display.setText("0.");
            calculator.display.setSelection(2);
            calculator.justEvaluated = false;
            calculator.isEditing = true;
        } else if (!calculator.display.getText().toString().contains(".")) {
            calculator.display.append(".");
            calculator.isEditing = true;
        }
    }

    /**
     * Does nothing right after a result or on an empty display. A deletion that leaves nothing or
     * only a minus sign shows "0": "-5" becomes "0", and "12" becomes "1".
     */
    static void deleteLastChar(Calculator calculator) {
        if (!calculator.justEvaluated) {
            String current = calculator.display.getText().toString();
            if (current.length() > 0) {
                String text = current.substring(0, current.length() - 1);
                if (text.equals("") || text.equals("-")) {
                    text = "0";
                }
                calculator.display.setText(text);
                calculator.display.setSelection(text.length());
            }
        }
    }

    /**
     * Skipped right after a result and when the display is exactly "0". Otherwise it adds or
     * strips one leading minus, so "3" becomes "-3" and "-3.5" becomes "3.5".
     */
    static void toggleSign(Calculator calculator) {
        if (!calculator.justEvaluated) {
            String current = calculator.display.getText().toString();
            if (!current.equals("0")) {
                String text;
                if (current.charAt(0) == '-') {
                    text = current.substring(1, current.length());
                } else {
                    text = "-" + current;
                }
                calculator.display.setText(text);
                calculator.display.setSelection(text.length());
            }
        }
    }

    /**
     * Clears to a zero accumulator with pendingOperator 1, so the next applyOperator computes 0
     * plus the entered number and the first number typed becomes the left operand. It leaves
     * justEvaluated and isEditing for the callers to set.
     */
    final void resetDisplay() {

        accumulator = 0;
        display.setText("0");
        display.setSelection(1);
        pendingOperator = 1;
    }

}
