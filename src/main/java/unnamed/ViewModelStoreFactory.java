/*
 * Producer that, when invoked, returns the SavedStateHandlesViewModel obtained from
 * androidx.lifecycle.m.e for the held owner. SavedStateHandlesHolder wraps it in a lazy value.
 */
package unnamed;

final class ViewModelStoreFactory extends BaseLambda<SavedStateHandlesViewModel> implements Producer<SavedStateHandlesViewModel> {

  final ViewModelStoreHolder owner;

  ViewModelStoreFactory(ViewModelStoreHolder owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final SavedStateHandlesViewModel invoke() {
    return androidx.lifecycle.m.e(owner);
  }
}
