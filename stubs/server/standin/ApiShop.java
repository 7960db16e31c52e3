// Stand-in API/IM server (test scope): placeholder, filled in by the next part.
package standin;

final class ApiShop {
    private ApiShop() {}

    static void register(StandInServer srv) {
    }
}
