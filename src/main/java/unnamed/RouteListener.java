package unnamed;

public interface RouteListener{
    public void onUpdate(MaterialDialog dialog);
}
