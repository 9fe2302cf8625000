package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import us.zoom.sdk.DialOutStatusListener;

/**
 * Adds nothing to DialOutStatusListener; it only gives it a PririDex name.
 */
public interface BizDialOutListener extends DialOutStatusListener {
}
