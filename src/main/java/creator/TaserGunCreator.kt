package creator

/** TaserGun's CREATOR: the model is Serializable and nothing reads this. */
class TaserGunCreator
