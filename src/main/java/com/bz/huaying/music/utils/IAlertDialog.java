/*
 * A confirmation dialog. The setters store a message, a positive label (default 确定) and a positive
 * listener. show() builds a new AlertDialog from them on each call, adds a 取消 button with no
 * listener and places the window with the gravity given at construction.
 */
package com.bz.huaying.music.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框: a message, the positive button and 取消.
 */
public class IAlertDialog {
    private final Context context;
    private final int gravity;
    private String message;
    private String positiveMsg = "确定";
    /**
     * When this is null, the positive button only closes the dialog.
     */
    private DialogInterface.OnClickListener positiveListener;

    public enum LayoutStyle {
        DEFAULT
    }

    public IAlertDialog(Context context, LayoutStyle style, int gravity) {
        this.context = context;
        this.gravity = gravity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveMsg(String positiveMsg) {
        this.positiveMsg = positiveMsg;
    }

    public void setPositiveOnClickListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveMsg, positiveListener)
                .setNegativeButton("取消", null)
                .create();
        // The window exists once create() has run, and the gravity is set before show() so the
        // first display already uses it.
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }
}
