package unnamed;

/**
 * Used to keep track of dimensions.
 */
class DimensionAnchor extends AnchorNode {
  public int margin;

  DimensionAnchor(LayoutRun target) {
    super(target);
    if (target instanceof HorizontalLayoutRun) {
      type = Type.HORIZONTAL_DIMENSION;
    } else {
      type = Type.VERTICAL_DIMENSION;
    }
  }

  @Override
  public void resolve(int value) {
    if (this.resolved) {
      return;
    }
    this.resolved = true;
    this.value = value;
    for (NodeDependent child : this.dependents) {
      child.update(child);
    }
  }
}
