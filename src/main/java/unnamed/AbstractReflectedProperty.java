package unnamed;

public abstract class AbstractReflectedProperty extends BaseReflectedProperty implements ReflectedAccessor {
    public AbstractReflectedProperty(Object obj, Class<?> cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public ReflectedAccessor.AccessorResult resolve() {
        return ((ReflectedAccessor) getReflected()).resolve();
    }

    @Override
    protected ReflectedData computeReflected() {
        return ReflectionUtils.reflect(this);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }
}
