package unnamed;

/** Base of FallbackPicker. */
class BasePicker {
}
