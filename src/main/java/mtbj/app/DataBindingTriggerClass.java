package mtbj.app;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {
}
