package unnamed;

public final class EventLoopHolder {

    public static final EventLoopHolder INSTANCE = new EventLoopHolder();
    private static final ThreadLocal<ThreadEventLoop> eventLoop = ThreadLocalFactory.create(new NamedSymbol("ThreadLocalEventLoop"));

    private EventLoopHolder() {
    }

    public final ThreadEventLoop getEventLoop() {
        ThreadLocal<ThreadEventLoop> threadLocal = eventLoop;
        ThreadEventLoop current = threadLocal.get();
        if (current == null) {
            current = EventLoopFactory.create();
            threadLocal.set(current);
        }
        return current;
    }

    public final void removeEventLoop() {
        EventLoopHolder.eventLoop.set(null);
    }

    public final void setEventLoop(ThreadEventLoop eventLoop) {
        EventLoopHolder.eventLoop.set(eventLoop);
    }
}
