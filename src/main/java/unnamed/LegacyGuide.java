/*
 * Package-private subclass of BaseGuide that adds no members of its own.
 */
package unnamed;

class LegacyGuide extends BaseGuide {
}
