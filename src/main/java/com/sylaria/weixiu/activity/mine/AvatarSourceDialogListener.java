/*
 * Acts on the choice made in an avatar-source dialog for MineInfomationA. Item 0 opens an image
 * picker under request code 2, and item 1 opens the camera under request code 1. The activity
 * receives each result under that code. The dialog is dismissed only after the matching intent has
 * been started, and any other index does nothing.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sylaria.weixiu.service.api.WeixiuApi;

import java.io.File;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener {

	final MineInfomationA activity;

	AvatarSourceDialogListener(MineInfomationA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index follows the dialog's item order: 0 is the album, 1 is the camera.
		switch (which) {
		case 0: // 相册
			Intent i = new Intent(Intent.ACTION_PICK);
			i.setType("image/*");
			activity.startActivityForResult(i, 2);
			dialog.dismiss();
			break;
		case 1: // 摄像头
			Intent ix = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Only when external storage is mounted does the camera get an output file,
			// temp_photo.jpg at the storage root. Otherwise no EXTRA_OUTPUT is passed, and the
			// camera app decides what it returns.
			if (WeixiuApi.isExternalStorageMounted())
				ix.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
						Environment.getExternalStorageDirectory(),
						"temp_photo.jpg")));
			activity.startActivityForResult(ix, 1);
			dialog.dismiss();
			break;
		}
	}
}
