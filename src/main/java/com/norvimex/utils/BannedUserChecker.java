/*
 * Builds e-mail intents to the support address held in resources. handleBannedUser opens a mailto
 * draft with the user's id. check sends a report with both ids and, when LargeData holds a
 * screenshot, the image saved through MediaStore. Both methods return without starting anything
 * when no app resolves the intent.
 */
package com.norvimex.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.storage.LargeData;

import love.weezee.R;

/**
 * Contact with support outside the app, by e-mail: a banned user's appeal, and the report of an
 * abusive user with the screenshot parked in LargeData.
 */
public final class BannedUserChecker {

    /**
     * Returns false when no app can send the e-mail.
     */
    public static boolean handleBannedUser(int userId, Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps and already names the
        // recipient, so no EXTRA_EMAIL is set here.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "user_id: " + userId);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /**
     * Reports the user in model, with the screenshot attached when there is one. Shows nothing when
     * no app can send the e-mail.
     */
    public static void check(Activity activity, int myUserId, BlockUserModel model) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "user_id: " + myUserId + "\nreported_user_id: " + model.getUserId());
        Bitmap bitmap = LargeData.getInstance().getBitmap();
        // The screenshot is taken out of LargeData before the resolve check. It is therefore
        // dropped even when no mail app is found, and a later report starts without it.
        LargeData.getInstance().clearBitmap();
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        if (bitmap != null) {
            // null when the image cannot be stored; the report then goes without it.
            String image = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "report", null);
            if (image != null) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            }
        }
        activity.startActivity(intent);
    }
}
