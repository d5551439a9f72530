package evremex.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

/**
 * 本地实现的类初始化入口
 */
public class Hidden0 {
    /**
     * 对给定类执行本地初始化
     *
     * @param type Class
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_10(Class type);

    /**
     * 对给定类执行本地初始化
     *
     * @param type Class
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_1_00(Class type);

    /**
     * 对给定类执行本地初始化
     *
     * @param type Class
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_2_530(Class type);

    /**
     * 对给定类执行本地初始化
     *
     * @param type Class
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_3_00(Class type);
}
