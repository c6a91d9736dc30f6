// Replacement for the IconContextMenu library (outside code, written here from its callers): a
// dialog listing icon + title items; a tap hands the item's action tag to the listener.
package com.tani.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of icon-and-title rows held in three parallel lists that share each index; a tap
 * removes the dialog by its id, then passes that row's action tag to the listener, if one is set.
 */
public class IconContextMenu {

    public interface IconContextMenuOnClickListener {
        void onClick(int menuId);
    }

    private final Activity activity;
    private final int dialogId;
    private final List<CharSequence> titles = new ArrayList<CharSequence>();
    private final List<Integer> icons = new ArrayList<Integer>();
    private final List<Integer> actionTags = new ArrayList<Integer>();
    private IconContextMenuOnClickListener listener;

    public IconContextMenu(Activity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    public void setOnClickListener(IconContextMenuOnClickListener listener) {
        this.listener = listener;
    }

    public void addItem(Resources res, CharSequence title, int imageResourceId, int actionTag) {
        titles.add(title);
        icons.add(imageResourceId);
        actionTags.add(actionTag);
    }

    public Dialog createMenu(String menuTitle) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity,
                android.R.layout.select_dialog_item, android.R.id.text1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);
                row.setCompoundDrawablePadding(12);
                return row;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(menuTitle);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                activity.removeDialog(dialogId);
                if (listener != null) listener.onClick(actionTags.get(which));
            }
        });
        return builder.create();
    }
}
