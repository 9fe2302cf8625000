package meeting.confcloud.cn.bizaudiosdk;

/**
 * Marker interface of AudioServers; AudioServers declares its own constants.
 */
public interface Constants {
}
