// Stand-in for the Dagger-style provider (javax.inject.Provider) that Play's components hand out.
package unnamed;

public interface ObjectProvider {
    Object get();
}
