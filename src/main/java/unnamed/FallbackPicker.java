package unnamed;

class FallbackPicker extends BasePicker {
}
