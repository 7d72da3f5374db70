/*
 * An EditText that can show a tap-to-clear icon on its right edge and can cap its length,
 * reporting the length to a listener after each edit. The icon stays off until showClear() stores
 * a drawable in mClearDrawable. After that, the text watcher shows it whenever the text is
 * non-empty, losing focus hides it, and an ACTION_UP inside its horizontal band empties the field.
 * setTotalNum() installs a LengthFilter and also makes the watcher cut any text that is still
 * longer than the limit.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AppUtil;

public class AdvanceEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable mClearDrawable;
    private int mTotalNum = -1;
    private OnTotalNumChangedListener mOnTotalNumChangedListener;

    private TextWatcher mTwWatcher = new TextWatcher() {
        // The text from the latest onTextChanged; afterTextChanged checks its length against the
        // limit.
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
            setClearIconVisible(s.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

            selectionStart = getSelectionStart();
            selectionEnd = getSelectionEnd();

            boolean isChanged = false;
            // A mTotalNum of -1 means no limit. Otherwise the text from the limit up to the cursor,
            // or up to the end when the cursor is before the limit, is deleted. For example, with
            // a limit of 5, "abcdef" and the cursor at 6, delete(5, 6) leaves "abcde".
            if (mTotalNum != -1 && temp.length() > mTotalNum) {
                s.delete(mTotalNum, selectionEnd > mTotalNum ? selectionEnd : s.length());
                selectionEnd = Math.min(selectionEnd, mTotalNum);
                isChanged = true;

            }

            // The watcher is removed before setText, so that the setText does not run
            // afterTextChanged again, and added back after it. setText moves the cursor, so
            // setSelection puts the clamped position back.
            if (isChanged) {
                removeTextChangedListener(this);
                setText(s.toString());
                setSelection(selectionEnd);
                addTextChangedListener(this);
            }

            // The listener gets the length after any cut, and it is also called when the clear
            // icon empties the field.
            if (mOnTotalNumChangedListener != null) {
                mOnTotalNumChangedListener.onChange(s.length());
            }
        }
    };

    public AdvanceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(mTwWatcher);
    }

    /**
     * Replaces only the right slot (index 2) and keeps the left, top and bottom drawables. It does
     * nothing while mClearDrawable is null.
     */
    public void setClearIconVisible(boolean visible) {
        if (mClearDrawable != null) {
            Drawable right = visible ? mClearDrawable : null;
            setCompoundDrawablePadding(10);
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        }
    }

    public void setTotalNum(int totalNum) {
        this.mTotalNum = totalNum;
        // setFilters replaces every filter set earlier with this one LengthFilter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTotalNum)});
    }

    public void setOnTotalNumChangedListener(OnTotalNumChangedListener onTotalNumChangedListener) {
        this.mOnTotalNumChangedListener = onTotalNumChangedListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public void showClear() {
        // A right drawable from the layout is used first; the default resource is only a fallback.
        // The 16dp bounds are needed because setCompoundDrawables draws a drawable at its bounds.
        // The icon appears only at the next text change or focus change.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.icon_input_clear);
        }
        mClearDrawable.setBounds(0, 0, AppUtil.dp2px(getContext(), 16), AppUtil.dp2px(getContext(), 16));
    }

    /**
     * Same as showClear(), but res is used only when the layout gives no right drawable.
     */
    public void showClear(int res){
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(res);
        }
        mClearDrawable.setBounds(0, 0, AppUtil.dp2px(getContext(), 16), AppUtil.dp2px(getContext(), 16));
    }

    public void hideClear() {
        // Only clears the field, so later visibility calls and touches do nothing; an icon already
        // set stays drawn.
        mClearDrawable = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {// 判断触摸点是否在水平范围内

            // The hit band lies between width - paddingRight - intrinsicWidth and width -
            // paddingRight. For example, width 300, padding 20 and an icon 48 wide give 232 < x <
            // 280.
            boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable
                    .getIntrinsicWidth()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (isInnerWidth) {
                this.setText("");
            }
        }
        // The event still reaches the superclass, so normal cursor and focus handling goes on
        // after a clear.
        return super.onTouchEvent(event);
    }

    public interface OnTotalNumChangedListener {
        void onChange(int totalNum);
    }
}
