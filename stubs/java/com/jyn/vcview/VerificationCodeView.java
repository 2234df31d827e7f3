// stand-in for VerificationCodeView: one digits-only EditText for a 4-digit code; reports every change
// and, once all 4 digits are typed, the complete code
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * With no listener set, edits go unreported. Deleting a digit after the code is complete and
 * typing it again fires onComplete once more. The layout attributes only reach LinearLayout and
 * are not read here.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int DIGITS = 4;
    private OnCodeFinishListener mListener;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(1f);
        editText.setHint("____");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) return;
                String code = s.toString();
                mListener.onTextChange(VerificationCodeView.this, code);
                if (code.length() == DIGITS) mListener.onComplete(VerificationCodeView.this, code);
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }
}
