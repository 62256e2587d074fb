package unnamed;

public interface WindowAwareHost extends ChannelObserver, WindowHost {
}
