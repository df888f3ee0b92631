/*
 * Dialog button listener whose click just closes the dialog that raised it and leaves the
 * activity's state as it is.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final ReleaseTaskDetailHistory activity;
    
    DismissDialogClickListener(ReleaseTaskDetailHistory activity) {
        this.activity = activity;
    }
    
    @Override
            public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
