package teldaza;

import O0.i_2;

import java.util.List;

public final class TypedKeyframes extends BaseAnimatableValue {
    public final int type;

    public TypedKeyframes(int i, List list) {
        super(list);
        this.type = i;
    }

    @Override // teldaza.AnimatableValue
    public final O0.a_2 createAnimation() {
        // type picks both the animation class and its first argument. Any value outside 0 to 5
        // falls to the default branch, never an error.
        switch (this.type) {
            case 0:
                return new O0.b_2(0, this.keyframes);
            case 1:
                return new O0.e_2(0, this.keyframes);
            case 2:
                return new O0.b_2(1, this.keyframes);
            case 3:
                return new O0.e_2(1, this.keyframes);
            case 4:
                return new O0.e_2(2, this.keyframes);
            case 5:
                return new i_2(this.keyframes);
            default:
                return new O0.b_2(2, this.keyframes);
        }
    }
}
