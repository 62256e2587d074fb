package unnamed;

public abstract class LambdaBase extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public LambdaBase(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (d() == null) {
            String g = ReflectionUtils.g(this);
            Preconditions.e(g, "renderLambdaToString(...)");
            return g;
        }
        return super.toString();
    }
}
