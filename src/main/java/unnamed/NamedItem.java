package unnamed;

public class NamedItem extends BaseTag {

	private final static String tagPrefix = StringCipher.decrypt("", "");

	public final static String tagSuffix = StringCipher.decrypt("", "");

	String name;
	int type = ItemTypes.NORMAL;

	@Override
	public String describe() {
		return StringCipher.decrypt("", "") + formatValue(name);
	}
}
