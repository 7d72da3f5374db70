package com.zeus.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zeus.core.R;

/**
 * Small centred tip box (e.g. "加载中" with a spinner), built with TipDialog.Builder. The back key
 * closes it, a touch outside does not.
 */
public class TipDialog extends Dialog {

    /** Icon type for a spinning progress icon; any other type shows no icon. */
    public static final int ICON_TYPE_LOADING = 1;

    private TipDialog(Context context) {
        super(context, R.style.zeus_TipDialog);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(mContext);
            dialog.setContentView(R.layout.zeus_dialog_tip);
            dialog.findViewById(R.id.zeus_tip_loading).setVisibility(mIconType == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
            TextView word = (TextView) dialog.findViewById(R.id.zeus_tip_word);
            word.setText(mTipWord);
            word.setVisibility(TextUtils.isEmpty(mTipWord) ? View.GONE : View.VISIBLE);
            return dialog;
        }
    }
}
