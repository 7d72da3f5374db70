/*
 * Draws a six-cell password box over an EditText in place of its normal text line and cursor. Each
 * text change goes from the EditText through a TextWatcher to the OnPasswordChangedListener, which
 * hears every change and, when the text reaches six characters, also the finish callback. A length
 * filter caps input at six, the selection is pinned to the end, and mPasswordVisible switches
 * drawing between characters and dots.
 */
package com.zeus.core.ui.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zeus.core.R;

/**
 * Six-box password input: an EditText that draws one box per character, with a dot per typed
 * character (or the character itself once made visible). The listener hears every change and the
 * sixth character.
 */
public class PasswordView extends AppCompatEditText implements PasswordLisener {

    public interface OnPasswordChangedListener {
        /** Called on every change with the password so far. */
        void onTextChanged(String psw);

        /** Called when all six characters are in. */
        void onInputFinish(String psw);
    }

    /**
     * Used three ways: the number of cells drawn, the input filter's cap and the length that
     * triggers onInputFinish.
     */
    private static final int LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPasswordVisible;
    private OnPasswordChangedListener mListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The border is one dp thick in pixels, e.g. density 2 gives a 2px stroke.
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(getResources().getColor(R.color.zeus_password_border));
        mTextPaint.setColor(getResources().getColor(R.color.zeus_password_text));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Takes the EditText's own text size, so visible characters match the configured textSize.
        mTextPaint.setTextSize(getTextSize());
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        // Replaces any filters set from XML with this single six-character cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setPasswordType(PasswordType.NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener the change is dropped; setting one later does not replay the
                // current text.
                if (mListener != null) {
                    String psw = s.toString();
                    mListener.onTextChanged(psw);
                    // onTextChanged always comes first, then onInputFinish with the same string;
                    // clearing and retyping to six fires it again.
                    if (psw.length() == LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    /**
     * Chooses the keyboard: NUMBER digits, TEXT/TEXTWEB text, TEXTVISIBLE text without hiding in
     * the keyboard's suggestions. Whether the boxes show characters is setPasswordVisibility.
     */
    @Override
    public void setPasswordType(PasswordType type) {
        switch (type) {
            case NUMBER:
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    @Override
    public String getPassWord() {
        // Gives an empty string rather than null, so onDraw can loop over the length without a
        // check.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Anything beyond six characters is cut off.
     */
    @Override
    public void setPassword(String password) {
        setText(password);
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!mPasswordVisible);
    }

    @Override
    public void setPasswordVisibility(boolean visibility) {
        mPasswordVisible = visibility;
        // Only a redraw; the input type and keyboard stay as setPasswordType left them.
        invalidate();
    }

    @Override
    public void clearPassword() {
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Input always goes to the end.
        int length = length();
        // setSelection calls back into this method, but then both ends equal the length, so it
        // stops.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Not super: the boxes replace the text line and cursor.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        // Each cell is an equal share of the width, e.g. 300px wide gives 50px cells with dividers
        // at 50, 100 … 250.
        float cell = width / LENGTH;
        // Inset by half the stroke so the outer border is not clipped at the view's edges.
        canvas.drawRect(half, half, width - half, height - half, mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mBorderPaint);
        }
        String psw = getPassWord();
        // Dots scale with the smaller side of a cell, e.g. a 50px cell in a 60px tall view gives a
        // 6.25px radius.
        float dotRadius = Math.min(cell, height) / 8;
        // Centres text vertically: with ascent -30 and descent 8 the baseline is height/2 + 11.
        float baseline = height / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = 0; i < psw.length(); i++) {
            // Centre of cell i, e.g. i = 2 with 50px cells gives x = 125.
            float cx = cell * i + cell / 2;
            if (mPasswordVisible) {
                canvas.drawText(psw.substring(i, i + 1), cx, baseline, mTextPaint);
            } else {
                canvas.drawCircle(cx, height / 2, dotRadius, mTextPaint);
            }
        }
    }
}
