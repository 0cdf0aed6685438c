/*
 * Shares a ShareAppBean as plain text through the system share sheet, started from the activity
 * given to the constructor.
 */
package com.albetix.www.youlian.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：用系统的分享（ACTION_SEND）发出标题、描述和链接
 */
public class ShareManager {

    private Activity mActivity;

    public ShareManager(Activity activity) {
        mActivity = activity;
    }

    public void setShareInfo(ShareAppBean bean) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, bean.getTitle());
        // The text is the description, a line break, then the link. A null part is written as
        // "null" by string concatenation.
        intent.putExtra(Intent.EXTRA_TEXT, bean.getDescription() + "\n" + bean.getUrl());
        // createChooser shows the app picker titled 分享到 each time, instead of opening a remembered
        // default app.
        mActivity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
