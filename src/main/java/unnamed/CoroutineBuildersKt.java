package unnamed;

public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, SuspendFunction<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineBuilders.async(scope, context, start, block);
    }

    public static Deferred async$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, SuspendFunction block, int mask, Object marker) {
        return CoroutineBuilders.async$default(scope, context, start, block, mask, marker);
    }

    public static final ErrorContext launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, SuspendFunction<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineBuilders.launch(scope, context, start, block);
    }

    public static ErrorContext launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, SuspendFunction block, int mask, Object marker) {
        return CoroutineBuilders.launch$default(scope, context, start, block, mask, marker);
    }
}
