package unnamed;

public class NamedItem extends BaseTag {

	private final static String tagPrefix = StringDecoder.decrypt("", "");

	public final static String tagSuffix = StringDecoder.decrypt("", "");

	String name;
	int type = ItemTypes.NORMAL;

	@Override
	public String describe() {
		return StringDecoder.decrypt("", "") + formatValue(name);
	}
}
