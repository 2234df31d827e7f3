/*
 * Builds its whole view in code from the Builder handed over by Builder.show. The view is a white
 * vertical LinearLayout with one centred TextView per string and a one-pixel view between
 * neighbours, inside a title-less dialog pinned to the bottom of the window at full width. The
 * fragment keeps the Builder and reads it again on each tap.
 */
package com.bz.huaying.music.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选择框: one row per item, lines between them; a tap hands the item's text over.
 */
public class BottomPopUpDialog extends DialogFragment {
    private Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 14 dp converted to pixels: at density 2.0 the padding is 28 px on each side.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        // builder is set only by Builder.show, so a fragment instance made any other way, such as
        // one the framework re-creates, has none and shows an empty dialog instead of failing.
        String[] data = builder == null ? new String[0] : builder.data;
        for (int i = 0; i < data.length; i++) {
            // A separator goes before every item but the first, so n items get n - 1 lines; inside
            // the loop builder is non-null, because an absent builder leaves data empty.
            if (i > 0) {
                View line = new View(getActivity());
                // lineColor 0 means no resource was given, so the line gets no background.
                if (builder.lineColor != 0) {
                    line.setBackgroundColor(getResources().getColor(builder.lineColor));
                }
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final String item = data[i];
            TextView text = new TextView(getActivity());
            text.setText(item);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            // Colours are resource ids; SparseIntArray.get returns 0 for an index never set, which
            // selects black.
            text.setTextColor(builder.textColors.get(i) != 0 ? getResources().getColor(builder.textColors.get(i)) : Color.BLACK);
            // The listener runs before the optional dismiss, so it receives the text even when the
            // dialog then closes.
            text.setOnClickListener(v -> {
                if (builder.listener != null) {
                    builder.listener.onDialogClick(item);
                }
                if (builder.callBackDismiss) {
                    dismiss();
                }
            });
            list.addView(text);
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public interface OnDialogListener {
        void onDialogClick(String data);
    }

    public static class Builder {
        private String[] data = new String[0];
        private final SparseIntArray textColors = new SparseIntArray();
        private boolean callBackDismiss;
        private int lineColor;
        private OnDialogListener listener;

        public Builder setDialogData(String[] data) {
            // data must not be null, since onCreateDialog reads its length.
            this.data = data;
            return this;
        }

        /** Colour resource of the item at index. */
        public Builder setItemTextColor(int index, int colorRes) {
            textColors.put(index, colorRes);
            return this;
        }

        /** Close the dialog once the listener has the tapped item. */
        public Builder setCallBackDismiss(boolean callBackDismiss) {
            this.callBackDismiss = callBackDismiss;
            return this;
        }

        public Builder setItemLineColor(int colorRes) {
            this.lineColor = colorRes;
            return this;
        }

        public Builder setItemOnListener(OnDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomPopUpDialog show(FragmentManager manager, String tag) {
            BottomPopUpDialog dialog = new BottomPopUpDialog();
            dialog.builder = this;
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
