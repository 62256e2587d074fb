package unnamed;

final class UiDispatcher extends wf {

    public static final UiDispatcher INSTANCE = new UiDispatcher();

    private UiDispatcher() {
    }

    @Override
    public void H0(uf context, Runnable block) {
        Qk.i.L0(block,  K20.h, false);
    }

    @Override
    public wf J0(int parallelism) {
        sC.a(parallelism);
        if (parallelism >= K20.d) {
            return this;
        }
        return super.J0(parallelism);
    }
}
