/*
 * Holds a single lazily created instance, returned by the synchronized getInstance; the class
 * declares no other members.
 */
package cn.priridex.vcpro.safe;

/**
 * Description  安全策略管理类
 */
public class SafeTools {

    private static SafeTools safeTools;
    public static synchronized SafeTools getInstance(){
        if(safeTools==null){
            safeTools = new SafeTools();
        }
        return safeTools;
    }

}
