package unnamed;

public final class Layouts {
  public static final int firstInteger = 2131558703;
  public static final int secondInteger = 2131558704;
}
