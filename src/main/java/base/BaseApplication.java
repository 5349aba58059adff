package base;

import android.app.Application;

/**
 * The application base that Yojana_Application builds on.
 */
public class BaseApplication extends Application {
}
