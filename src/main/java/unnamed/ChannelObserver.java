package unnamed;

import java.util.List;

public interface ChannelObserver {
  <T> void notifyValue(T newValue, XD<T> channel);

  void notifyGroup(
      eB direction,
      int channelGroupId,
      List<eB> channelsOrder,
      eB selectedChannel);
}
