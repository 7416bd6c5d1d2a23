// Stand-in for the Play task success listener (OnSuccessListener): told the task's result.
package unnamed;

public interface SuccessListener {
    void onSuccess(Object obj);
}
