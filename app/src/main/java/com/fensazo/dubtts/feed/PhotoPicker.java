/*
 * Asks for external storage read and write permissions, then, once they are granted, opens the
 * Matisse picker for all media types. Selections are numbered, capped at limit and shown four per
 * row. The chosen items come back to the activity's onActivityResult under requestCode.
 */
package com.fensazo.dubtts.feed;

import android.Manifest;
import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import com.fensazo.dubtts.utils.MatisseImageEngine;

public class PhotoPicker {
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public static void getPhoto(Activity activity, int limit, int permissionCode, int requestCode) {
        PermissionUtils.requestPermissions(activity, permissions, permissionCode, () ->

                Matisse.from(activity)
                        //选择类型
                        .choose(MimeType.ofAll())
                        .countable(true)
                        .maxSelectable(limit)
                        .spanCount(4)
                        //图片加载引擎
                        .imageEngine(new MatisseImageEngine())
                        .forResult(requestCode)
        );
    }

}
