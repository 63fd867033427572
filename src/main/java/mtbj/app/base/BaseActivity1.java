package mtbj.app.base;

/**
 * Base of the lock screen (InputYinsiPass) and Splay1Ac; same contract as BaseActivity.
 */
public abstract class BaseActivity1 extends BaseActivity {
}
