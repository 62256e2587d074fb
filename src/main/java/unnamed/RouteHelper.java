package unnamed;

class RouteHelper {
}
