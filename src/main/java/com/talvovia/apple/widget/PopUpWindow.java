/*
 * Builds bottom-anchored menu dialogs, one with share targets and one with camera and album
 * choices. Each option's click listener reports that option's view id to the caller's MenuSelected
 * and then dismisses the dialog. showDialog applies the window position, turns on
 * cancel-on-outside-touch, sets the content and shows it. Both builders return the dialog already
 * visible, so a caller can keep it and dismiss it later.
 */
package com.talvovia.apple.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovia.apple.R;

public class PopUpWindow {
    /**
     * The dialog is already showing when it is returned. Cancel is reported like any other option,
     * with the id R.id.tvCancel.
     */
    public static Dialog shareMenu(final Context context, final MenuSelected menuSelected) {
        final Dialog dlg = new Dialog(context, R.style.ShareMenu);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.dialog_share, null);
        layout.setMinimumWidth(10000);


        TextView tvFriend = (TextView) layout.findViewById(R.id.tvFriend);
        TextView tvWeixin = (TextView) layout.findViewById(R.id.tvWeixin);
        TextView tvQqfriend = (TextView) layout.findViewById(R.id.tvQqfriend);
        TextView tvQqzone = (TextView) layout.findViewById(R.id.tvQqzone);
        TextView tvSina = (TextView) layout.findViewById(R.id.tvSina);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing; if it
                // throws, the dialog stays open.
                menuSelected.onClick(R.id.tvFriend);
                dlg.dismiss();
            }
        });
        tvWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvWeixin);
                dlg.dismiss();
            }
        });
        tvQqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvQqfriend);
                dlg.dismiss();
            }
        });
        tvQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvQqzone);
                dlg.dismiss();
            }
        });
        tvSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvSina);
                dlg.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvCancel);
                dlg.dismiss();
            }
        });

        // lp is the window's own attributes object, so these edits take effect once showDialog
        // passes it to onWindowAttributesChanged. Zero x and y with BOTTOM gravity place the menu
        // at the bottom with no extra offset.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity=Gravity.BOTTOM;
        showDialog(dlg, lp, layout);

        return dlg;
    }

    /**
     * Same flow as shareMenu with three options; the reported ids are R.id.tvCamera, R.id.tvAlbum
     * or R.id.tvCancel.
     */
    public static Dialog photoMenu(final Context context, final MenuSelected menuSelected) {
        final Dialog dlg = new Dialog(context, R.style.PhotoMenu);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.photo_menu, null);
        layout.setMinimumWidth(10000);


        TextView tvCamera = (TextView) layout.findViewById(R.id.tvCamera);
        TextView tvAlbum = (TextView) layout.findViewById(R.id.tvAlbum);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tvCancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvCamera);
                dlg.dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvAlbum);
                dlg.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuSelected.onClick(R.id.tvCancel);
                dlg.dismiss();
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity=Gravity.BOTTOM;
        showDialog(dlg, lp, layout);
        return dlg;
    }

    /**
     * Called by both builders with a new dialog. The position, the outside-touch rule and the
     * content are all set before show, so the menu first appears already placed and filled.
     */
    private static void showDialog(final Dialog dlg, WindowManager.LayoutParams lp, View layout) {
        // apply the bottom-aligned window position
        dlg.onWindowAttributesChanged(lp);

        dlg.setCanceledOnTouchOutside(true);

        // The cancel listener only dismisses, so a cancel by outside touch or the back key never
        // reaches the caller's MenuSelected.
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Receives the R.id of the tapped menu entry; implementations compare it with the ids of the
     * menu that was opened.
     */
    public interface MenuSelected {
        public void onClick(int viewId);
    }
}
