// Stand-in API/IM server (test scope): placeholder, filled in by the next part.
package standin;

final class ApiTasks {
    private ApiTasks() {}

    static void register(StandInServer srv) {
    }
}
