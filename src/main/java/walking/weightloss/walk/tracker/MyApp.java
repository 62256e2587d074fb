package walking.weightloss.walk.tracker;

import unnamed.BaseApplication;

public class MyApp extends BaseApplication {

}
