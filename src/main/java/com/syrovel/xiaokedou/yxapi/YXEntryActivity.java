/*
 * Receives Yixin callbacks through the ShareSDK handler activity base, but ignores every incoming
 * message.
 */
package com.syrovel.xiaokedou.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

public class YXEntryActivity extends YixinHandlerActivity {

    @Override
    public void onReceiveMessageFromYX(YXMessage msg) {
    }
}
