package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Provides the components declared by a {@link ComponentRegistrar}.
 */
public interface ComponentProvider {
  ComponentProvider DEFAULT = ComponentRegistrar::getComponents;

  List<ComponentSpec<?>> getComponents(ComponentRegistrar componentRegistrar);
}
