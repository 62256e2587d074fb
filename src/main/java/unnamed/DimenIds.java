package unnamed;

public final class DimenIds {
  public static final int firstDimen = 2131165689;
  public static final int secondDimen = 2131165690;
  public static final int thirdDimen = 2131165691;
}
