// 本地替代：ConvenientBanner 的 Holder 工厂（原库不可得）：给出每页的布局，并为它建 Holder
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
