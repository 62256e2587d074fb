package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/** Merge two LocaleList according to LocaleList merge logic. */
final class LocaleListMerger {
  private static UC unionLocales(UC list1, UC list2) {
     Set<Locale> set = new LinkedHashSet<>();
    for (int i = 0; i < list1.g() + list2.g(); i++) {
      final Locale l = i < list1.g() ? list1.d(i) : list2.d(i - list1.g());
      if (l != null) {
        set.add(l);
      }
    }

    return UC.a(set.toArray(new Locale[set.size()]));
  }

  static UC mergeLocales(UC priority, UC appLocale) {
    return priority == null || priority.f() ? UC.e() : unionLocales(priority, appLocale);
  }
}
